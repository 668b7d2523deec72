/*
 * A Unit task that pairs the host activity with the finish argument of the AI photo editor.
 */
package app.ui;

import android.app.Activity;

import kotlin.Unit;

public final class ActivityCallbackTask extends PhotoProcessTask<Unit> {
    public final Activity activity;
    public final EditorProAigcPhotoFinishArgument argument;

    public ActivityCallbackTask(HostActivity hostActivity, EditorProAigcPhotoFinishArgument argument) {
        this.activity = hostActivity;
        this.argument = argument;
    }

}
