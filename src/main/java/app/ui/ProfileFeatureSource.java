/*
 * Base for sources whose values go into the request's userProfile map; subclasses supply the rest
 * of the source behaviour.
 */
package app.ui;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public abstract class ProfileFeatureSource<T> extends UploadFeatureSource<T>{

    public ProfileFeatureSource(FeatureSetting<T> setting) {
        super(setting);
    }

    @Override
    public Map<String, String> getFeatureMap(UploadFeatureRequest request) {
        return request.userProfile;
    }

}
