/*
 * A Unit task that keeps an activity and the finish argument of the AI photo editor together for
 * later use.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;

public final class ActivityOptionsTask extends PhotoProcessTask<Unit> {
    public final Activity activity;
    public final EditorProAigcPhotoFinishArgument argument;

    public ActivityOptionsTask(Activity activity, EditorProAigcPhotoFinishArgument argument) {
        this.activity = activity;
        this.argument = argument;
    }
}
