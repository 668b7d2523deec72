/*
 * Reacts to a change in the ad authorization dialog's duration radio group. It maps the checked
 * button to a day count and stores it on the dialog. Once the dialog has a nonzero startTime, it
 * also rewrites the range text as a label, then start and end times formatted with the shared
 * SimpleDateFormat.
 */
package app.ui;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.adsetting.AdAuthorizationDialog;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AuthorizationDurationListener implements RadioGroup.OnCheckedChangeListener{
    public final AdAuthorizationDialog dialog;
    public final SimpleDateFormat format;

    public AuthorizationDurationListener(AdAuthorizationDialog dialog, SimpleDateFormat format){
        super();
        this.dialog = dialog;
        this.format = format;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId){
        // Stays 0 for any id other than the four known buttons, so the end time then equals
        // baseTime.
        long durationDays = 0;

        if(checkedId == R.id.s44){
            durationDays = 7;
        }else if(checkedId == R.id.s41){
            durationDays = 30;
        }else if(checkedId == R.id.s43){
            durationDays = 60;
        }else if(checkedId == R.id.s42){
            durationDays = 365;
        }

        this.dialog.selectedDays = durationDays;
        // With no start time the choice is only recorded and the range text is left alone.
        if(this.dialog.startTime != 0){
            // Days to seconds in long arithmetic, e.g. 30 days gives 30 * 86400 = 2,592,000
            // seconds.
            long durationSeconds = durationDays * 24 * 60 * 60;
            // The end is counted from baseTime, not from startTime, in Unix seconds.
            long endunixtime = this.dialog.baseTime + durationSeconds;
            TextView rangeView = this.dialog.getRangeView();
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append(this.dialog.getResources().getString(R.string.dhd));
            builder.append(":\n");
            // Stored times are seconds; multiplying by 1000 gives the milliseconds that the
            // formatter expects.
            builder.append(format.format(dialog.startTime * 1000L));
            builder.append(" - ");


            builder.append(format.format(new Date(endunixtime * 1000)));

            String durationRange = StringBuilderUtils.build(builder);
            rangeView.setText(durationRange);
        }
    }
}
