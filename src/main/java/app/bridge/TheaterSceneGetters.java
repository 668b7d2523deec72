/*
 * Holds thirteen getters for AI theater scenes, chosen by kind inside resolve in the same way as
 * the editor getters. Each getter casts target to the type its kind expects and returns one of
 * four things: an activity or context from the scene, a field, the target itself, or a parameter
 * object. That object is built from defaults or from the fragment's argument bundle. Kinds outside
 * 0 to 12 fall back to BaseTask8's resolve.
 */
package app.bridge;

import app.ui.AITheaterProfileIntroFragment;
import app.ui.AITheaterProfileManageFragment;
import app.ui.AITheaterProfileManageParams;
import app.ui.BaseTask8;
import ui.DiContainer;
import app.ui.HandlerUtils;
import ui.PermissionState3;

import android.os.Bundle;

import com.ss.android.ugc.aweme.theater.common.AITheaterCameoItemInfoModel;
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel;
import com.ss.android.ugc.aweme.theater.profile.AITheaterProfileScene;
import com.ss.android.ugc.aweme.theater.profile.intro.AITheaterIntroParams;
import com.ss.android.ugc.aweme.theater.record.scene.AITheaterProfileRecordScene;

// Dependency providers for AI theater scenes; "kind" selects which value of "target" is provided.
public class TheaterSceneGetters extends BaseTask8 {
    /**
     * Chooses the getter on each resolve call. Values 0 to 12 are handled here.
     */
    public final int kind;
    /**
     * Read on every call and never copied, so replacing it affects every later resolution.
     */
    public Object target;

    public TheaterSceneGetters(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public static final Object resolve0(TheaterSceneGetters self, DiContainer resolver) {
        return ((AITheaterProfileIntroFragment) self.target).requireActivity();
    }

    public static final Object resolve1(TheaterSceneGetters self, DiContainer resolver) {
        return ((AITheaterProfileIntroFragment) self.target).requireSceneContext();
    }

    public static final Object resolve2(TheaterSceneGetters self, DiContainer resolver) {
        // Unlike kinds 0, 1 and 3, which expect the intro fragment, kind 2 expects target itself
        // to be a PermissionState3 and returns it unchanged.
        return (PermissionState3) self.target;
    }

    public static final Object resolve3(TheaterSceneGetters self, DiContainer resolver) {
        AITheaterIntroParams introParams = ((AITheaterProfileIntroFragment) self.target).introParams;
        // When the fragment has no intro params, a new default built with 0 is returned. It is not
        // stored, so each such call yields a separate object.
        return introParams == null ? new AITheaterIntroParams(0) : introParams;
    }

    public static final Object resolve4(TheaterSceneGetters self, DiContainer resolver) {
        return ((AITheaterProfileManageFragment) self.target).requireSceneContext();
    }

    public static final Object resolve5(TheaterSceneGetters self, DiContainer resolver) {
        // Hands the fragment to HandlerUtils.runOnMain and provides whatever that call returns.
        return HandlerUtils.runOnMain((AITheaterProfileManageFragment) self.target);
    }

    public static final Object resolve6(TheaterSceneGetters self, DiContainer resolver) {
        // Reads five entries from the fragment's argument bundle and checks the bundle for null
        // before each read. A missing bundle or key gives false for the two flags and null for the
        // cameo info and path.
        AITheaterProfileManageFragment self2 = (AITheaterProfileManageFragment) self.target;
        Bundle arguments = self2.mArguments;
        boolean refresh = arguments != null
                ? arguments.getBoolean("need_refresh") : false;
        Bundle arguments2 = self2.mArguments;
        AITheaterCameoItemInfoModel theaterCameoItemInfoModel =
                arguments2 != null ? (AITheaterCameoItemInfoModel)
                arguments2.getParcelable("cameo_item_info") : null;
        Bundle arguments3 = self2.mArguments;
        String cameo_path = arguments3 != null
                ? arguments3.getString("local_cameo_path") : null;
        Bundle arguments4 = self2.mArguments;
        AITheaterProfileEventModel eventModel = arguments4 != null
                ? (AITheaterProfileEventModel)
                arguments4.getParcelable("event_data") : null;
        // A missing event model is replaced by a default built from six nulls and the constant 63,
        // so the params never carry a null event model.
        if (eventModel == null) {
            eventModel = new AITheaterProfileEventModel(null, null, null, null, null, null, 63);
        }
        Bundle arguments5 = self2.mArguments;
        // For example, a bundle holding only need_refresh set to true produces params of true,
        // null, null, the default event model and false.
        return new AITheaterProfileManageParams(refresh, theaterCameoItemInfoModel,
                cameo_path, eventModel,
                arguments5 != null
                        ? arguments5.getBoolean("auto_show_cameo_visibility_setting_sheet") : false);
    }

    public static final Object resolve7(TheaterSceneGetters self, DiContainer resolver) {
        return ((AITheaterProfileRecordScene) self.target).requireAppCompatActivity();
    }

    public static final Object resolve8(TheaterSceneGetters self, DiContainer resolver) {
        return ((AITheaterProfileRecordScene) self.target).requireContext();
    }

    public static final Object resolve9(TheaterSceneGetters self, DiContainer resolver) {
        // Kinds 9 and 10 read the record scene's cid and lastActionTimeMillis fields as they stand
        // at resolve time.
        return ((AITheaterProfileRecordScene) self.target).cid;
    }

    public static final Object resolve10(TheaterSceneGetters self, DiContainer resolver) {
        return ((AITheaterProfileRecordScene) self.target).lastActionTimeMillis;
    }

    public static final Object resolve11(TheaterSceneGetters self, DiContainer resolver) {
        // Kinds 11 and 12 both return the profile scene itself, so either kind provides the same
        // object.
        return (AITheaterProfileScene) self.target;
    }

    public static final Object resolve12(TheaterSceneGetters self, DiContainer resolver) {
        return (AITheaterProfileScene) self.target;
    }

    @Override
    public final Object resolve(DiContainer resolver) {
        // Tests kind against each value in turn and calls the matching static getter with this
        // instance.
        if (kind == 0) {
            return resolve0(this, resolver);
        }
        if (kind == 1) {
            return resolve1(this, resolver);
        }
        if (kind == 2) {
            return resolve2(this, resolver);
        }
        if (kind == 3) {
            return resolve3(this, resolver);
        }
        if (kind == 4) {
            return resolve4(this, resolver);
        }
        if (kind == 5) {
            return resolve5(this, resolver);
        }
        if (kind == 6) {
            return resolve6(this, resolver);
        }
        if (kind == 7) {
            return resolve7(this, resolver);
        }
        if (kind == 8) {
            return resolve8(this, resolver);
        }
        if (kind == 9) {
            return resolve9(this, resolver);
        }
        if (kind == 10) {
            return resolve10(this, resolver);
        }
        if (kind == 11) {
            return resolve11(this, resolver);
        }
        if (kind == 12) {
            return resolve12(this, resolver);
        }
        // Any kind above 12 or below 0 is passed to the base class's resolve with the same
        // container.
        return super.resolve(resolver);
    }
}
