/*
 * Singleton popup policy named add_location_gps_auth_guide, with no delay and a show limit taken
 * from experiment config.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.experiment.AddLocationGpsAuthGuideExperiment;

public final class AddLocationGpsAuthGuideTask extends KevaPopupPolicy {
    
    public static final AddLocationGpsAuthGuideTask INSTANCE = new AddLocationGpsAuthGuideTask();
    
    @Override
    public long getDelayMs() {
        return 0;
    }
    
    @Override
    public String getPopupName() {
        return "add_location_gps_auth_guide";
    }
    
    @Override
    public int getMaxShowCount() {
        // A null configured count yields 0 rather than an exception.
        Integer num = AddLocationGpsAuthGuideExperiment.config.addFindNearbyPlacesShowTimes;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }
}
