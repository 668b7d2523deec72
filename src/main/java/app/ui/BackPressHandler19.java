/*
 * Routes a back press to one of five handlers, chosen by the variant fixed at construction. The
 * host is cast to the type that handler expects. Variants 0 to 2 invoke onBack on the
 * SceneCallbacks returned by the host's getMicrophoneButton(), and variants 3 and 4 call the
 * scene's handleBackPressed(). Each of these five reports the press as consumed, while any other
 * variant returns false and leaves the press unhandled.
 */
package app.ui;

import com.ss.android.ugc.aweme.text2image.SelectImageScene;
import com.ss.android.ugc.aweme.text2image.Text2ImageScene;

public class BackPressHandler19 implements BackPressHandler11 {
    // Selects which back-press body runs and what host holds.
    public final int variant;
    /**
     * Must be an instance of the type the variant's handler casts to, or the cast throws
     * ClassCastException only when a back press arrives, not at construction.
     */
    public Object host;

    public BackPressHandler19(Object obj, int i) {
        this.variant = i;
        this.host = obj;
    }

    public static final boolean onBackPressed0(BackPressHandler19 backPressHandler19) {
        ((SceneCallbacks) ((PermissionTabFragment) backPressHandler19.host).getMicrophoneButton()).onBack.invoke();
        // Returning true marks the press as consumed whatever onBack did.
        return true;
    }

    public static final boolean onBackPressed1(BackPressHandler19 backPressHandler19) {
        ((SceneCallbacks) ((PermissionGuideFragment) backPressHandler19.host).getMicrophoneButton()).onBack.invoke();
        return true;
    }

    public static final boolean onBackPressed2(BackPressHandler19 backPressHandler19) {
        ((SceneCallbacks) ((RecordPermissionPanelScene) backPressHandler19.host).getMicrophoneButton()).onBack.invoke();
        return true;
    }

    public static final boolean onBackPressed3(BackPressHandler19 backPressHandler19) {
        ((SelectImageScene) backPressHandler19.host).handleBackPressed();
        return true;
    }

    public static final boolean onBackPressed4(BackPressHandler19 backPressHandler19) {
        ((Text2ImageScene) backPressHandler19.host).handleBackPressed();
        return true;
    }

    @Override
    public final boolean onBackPressed() {
        switch (this.variant) {
            case 0:
                return onBackPressed0(this);
            case 1:
                return onBackPressed1(this);
            case 2:
                return onBackPressed2(this);
            case 3:
                return onBackPressed3(this);
            case 4:
                return onBackPressed4(this);
            default:
                // Unknown variants report the press as not consumed.
                return false;
        }
    }
}
