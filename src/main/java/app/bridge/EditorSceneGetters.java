/*
 * Maps an integer kind to one of fifty getters. Each getter pulls a single value out of the object
 * held in target, for the DI container passed to resolve. A caller builds an instance from the
 * owner object and a kind. Later, resolve dispatches by kind to the matching static resolveN,
 * which casts target to the type it expects and returns one of four things: a field, a holder's
 * current value, a newly built object or the target itself. Kinds outside 0 to 49 go to
 * BaseTask8's resolve. The kind must fit the real class of target, because every getter casts, and
 * a mismatch throws ClassCastException only when resolve runs.
 */
package app.bridge;

import app.ui.BaseSheetPanelComponent;
import app.ui.BaseTask8;
import app.ui.BaseTransitionScene;
import app.ui.BackgroundlessScene;
import app.ui.BottomPanelScene;
import app.ui.CaptionScene;
import ui.DiContainer;
import app.ui.EditIndexHolder;
import app.ui.EditRootScene;
import app.ui.EditStickerScene;
import app.ui.EditorProPanelConfig;
import app.ui.EditorProPanelScene;
import app.ui.FakeFeedHost;
import app.ui.FilterPanelSpec;
import app.ui.FontSizeConfigPanel;
import app.ui.GlobalHolder;
import app.ui.ImageEditItemScene;
import app.ui.InlineCaptionPanelScene;
import app.ui.LayoutSizes;
import app.ui.LyricEditorFragment;
import app.ui.LyricStickerFragment;
import app.ui.ConsoleBarPanelScene;
import app.ui.AudioFadePanelFragment;
import ui.PicAdLocationState;
import app.ui.RetouchPanelFragment;
import app.ui.RoundedBackgroundScene;
import app.ui.SmallPanelScene;
import app.ui.StickerEditPresenter;
import app.ui.StickerTextScene;
import app.ui.TextResourceRepository;
import ui.TextStickerState;
import app.ui.TransitionDefaultScene;
import app.ui.TransitionPanelSpec;

import com.ss.android.ugc.aweme.comment.image.CommentImageEditRootScene;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.Photo2StickerEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.video2sticker.Video2StickerEditRootScene;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.base.BaseCanvasPanelRootScene;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.CutoutRootScene;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.sound.adjust.SoundAdjustRootScene;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.video.trim.SmartTrimRootScene;

// Dependency providers for editor scenes; "kind" selects which value of "target" is provided.
public class EditorSceneGetters extends BaseTask8 {
    /**
     * Fixed at construction and compared on every resolve call. Values 0 to 49 select a getter in
     * this class, and any other value is handed to the base class.
     */
    public final int kind;
    /**
     * Not final and read afresh on every resolve call, so assigning a different object later
     * changes what every later resolution returns. Nothing is captured at construction.
     */
    public Object target;

    /**
     * Stores both arguments without checking them, so a target whose class does not match the kind
     * is only caught by the cast inside the chosen getter.
     */
    public EditorSceneGetters(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Unwraps the viewModel holder at resolve time, so each call sees the holder's current value
     * rather than one taken when this object was built. The container argument is not read by this
     * getter or by any other getter in this class.
     */
    public static final Object resolve0(EditorSceneGetters self, DiContainer resolver) {
        return ((StickerTextScene) self.target).viewModel.getValue();
    }

    public static final Object resolve1(EditorSceneGetters self, DiContainer resolver) {
        return ((ImageEditItemScene) self.target).page;
    }

    /**
     * Kinds 2 and 3 both turn the same enterFrom field into text through String.valueOf, so they
     * always yield equal strings. For a null object reference, String.valueOf gives the text null
     * instead of throwing.
     */
    public static final Object resolve2(EditorSceneGetters self, DiContainer resolver) {
        return String.valueOf(((ImageEditItemScene) self.target).enterFrom);
    }

    public static final Object resolve3(EditorSceneGetters self, DiContainer resolver) {
        return String.valueOf(((ImageEditItemScene) self.target).enterFrom);
    }

    public static final Object resolve4(EditorSceneGetters self, DiContainer resolver) {
        // Both branches of the conditional return the same reference, so a missing location state
        // reaches the container as null.
        PicAdLocationState locationState = ((ImageEditItemScene) self.target).picAdLocationState;
        return locationState == null ? null : locationState;
    }

    public static final Object resolve5(EditorSceneGetters self, DiContainer resolver) {
        return ((ImageEditItemScene) self.target).picAdScrollState;
    }

    public static final Object resolve6(EditorSceneGetters self, DiContainer resolver) {
        // Looks the host up in the presenter's own dependencies rather than in the container
        // passed to resolve. The null first argument is handed over unchanged.
        return ((StickerEditPresenter) self.target).dependencies.getInstance(null, FakeFeedHost.class);
    }

    public static final Object resolve7(EditorSceneGetters self, DiContainer resolver) {
        // Builds a new repository on every call, so two resolutions of kind 7 give two distinct
        // instances. It pairs GlobalHolder.getCachedWh() with the same size value that kind 8
        // returns on its own.
        return new TextResourceRepository(GlobalHolder.getCachedWh(), ((LayoutSizes) self.target).getSize());
    }

    public static final Object resolve8(EditorSceneGetters self, DiContainer resolver) {
        return ((LayoutSizes) self.target).getSize();
    }

    public static final Object resolve9(EditorSceneGetters self, DiContainer resolver) {
        // Reads the sticker state holder's value at the moment of resolution, not at construction.
        return ((EditRootScene) self.target).stickerState.getValue();
    }

    public static final Object resolve10(EditorSceneGetters self, DiContainer resolver) {
        return ((EditStickerScene) self.target).getSlotOwner();
    }

    public static final Object resolve11(EditorSceneGetters self, DiContainer resolver) {
        return ((EditStickerScene) self.target).getGestureModel();
    }

    public static final Object resolve12(EditorSceneGetters self, DiContainer resolver) {
        // As with kind 4, the conditional passes the field through unchanged, null included.
        TextStickerState textStickerState = ((EditStickerScene) self.target).textStickerState;
        return textStickerState == null ? null : textStickerState;
    }

    public static final Object resolve13(EditorSceneGetters self, DiContainer resolver) {
        // Returns the target object itself. The cast only checks that it is an EditStickerScene,
        // and kinds 14 and 34 do the same for their own types.
        return (EditStickerScene) self.target;
    }

    public static final Object resolve14(EditorSceneGetters self, DiContainer resolver) {
        return (EditIndexHolder) self.target;
    }

    public static final Object resolve15(EditorSceneGetters self, DiContainer resolver) {
        // Kinds 15, 20, 21, 22, 23, 30, 32, 33, 36, 37, 43 and 44 all return a field called
        // anchorId. The cast decides which class's field is read, so the kind must match the
        // concrete panel type exactly.
        return ((RoundedBackgroundScene) self.target).anchorId;
    }

    public static final Object resolve16(EditorSceneGetters self, DiContainer resolver) {
        // Kinds 16, 18, 19 and 24 each return the mActivity field of their own target type, read
        // directly without any call on the scene.
        return ((BaseCanvasPanelRootScene) self.target).mActivity;
    }

    public static final Object resolve17(EditorSceneGetters self, DiContainer resolver) {
        // Kinds 17, 25 and 31 return the stateModel field of three different root scene types.
        return ((BaseCanvasPanelRootScene) self.target).stateModel;
    }

    public static final Object resolve18(EditorSceneGetters self, DiContainer resolver) {
        return ((BaseSheetPanelComponent) self.target).mActivity;
    }

    public static final Object resolve19(EditorSceneGetters self, DiContainer resolver) {
        return ((BaseTransitionScene) self.target).mActivity;
    }

    public static final Object resolve20(EditorSceneGetters self, DiContainer resolver) {
        return ((FilterPanelSpec) self.target).anchorId;
    }

    public static final Object resolve21(EditorSceneGetters self, DiContainer resolver) {
        return ((TransitionDefaultScene) self.target).anchorId;
    }

    public static final Object resolve22(EditorSceneGetters self, DiContainer resolver) {
        return ((EditorProPanelConfig) self.target).anchorId;
    }

    public static final Object resolve23(EditorSceneGetters self, DiContainer resolver) {
        return ((BackgroundlessScene) self.target).anchorId;
    }

    public static final Object resolve24(EditorSceneGetters self, DiContainer resolver) {
        return ((RetouchPanelFragment) self.target).mActivity;
    }

    public static final Object resolve25(EditorSceneGetters self, DiContainer resolver) {
        return ((SoundAdjustRootScene) self.target).stateModel;
    }

    public static final Object resolve26(EditorSceneGetters self, DiContainer resolver) {
        return ((AudioFadePanelFragment) self.target).interactionState;
    }

    public static final Object resolve27(EditorSceneGetters self, DiContainer resolver) {
        // Unwraps the input holder at resolve time, so the caption panel's current value is
        // provided.
        return ((InlineCaptionPanelScene) self.target).input.getValue();
    }

    public static final Object resolve28(EditorSceneGetters self, DiContainer resolver) {
        // Kinds 28, 29 and 41 return the dataChannel field from the inline caption panel, the
        // bottom panel and the caption scene respectively.
        return ((InlineCaptionPanelScene) self.target).dataChannel;
    }

    public static final Object resolve29(EditorSceneGetters self, DiContainer resolver) {
        return ((BottomPanelScene) self.target).dataChannel;
    }

    public static final Object resolve30(EditorSceneGetters self, DiContainer resolver) {
        return ((TransitionPanelSpec) self.target).anchorId;
    }

    public static final Object resolve31(EditorSceneGetters self, DiContainer resolver) {
        return ((SmartTrimRootScene) self.target).stateModel;
    }

    public static final Object resolve32(EditorSceneGetters self, DiContainer resolver) {
        return ((SmallPanelScene) self.target).anchorId;
    }

    public static final Object resolve33(EditorSceneGetters self, DiContainer resolver) {
        return ((FontSizeConfigPanel) self.target).anchorId;
    }

    public static final Object resolve34(EditorSceneGetters self, DiContainer resolver) {
        return (FakeFeedHost) self.target;
    }

    public static final Object resolve35(EditorSceneGetters self, DiContainer resolver) {
        // Provides the current value of the image edit root scene's state holder.
        return ((ImageEditRootScene) self.target).state.getValue();
    }

    public static final Object resolve36(EditorSceneGetters self, DiContainer resolver) {
        return ((ConsoleBarPanelScene) self.target).anchorId;
    }

    public static final Object resolve37(EditorSceneGetters self, DiContainer resolver) {
        return ((EditorProPanelScene) self.target).anchorId;
    }

    public static final Object resolve38(EditorSceneGetters self, DiContainer resolver) {
        // Kinds 38, 45 and 48 call requireActivity, and kinds 39, 46 and 49 call
        // requireSceneContext, on their scenes. The outcome when none is available is whatever
        // those methods do.
        return ((Video2StickerEditRootScene) self.target).requireActivity();
    }

    public static final Object resolve39(EditorSceneGetters self, DiContainer resolver) {
        return ((Video2StickerEditRootScene) self.target).requireSceneContext();
    }

    public static final Object resolve40(EditorSceneGetters self, DiContainer resolver) {
        // Unwraps the AI caption holder on each call rather than storing the result.
        return ((CaptionScene) self.target).aiCaptionApi.getValue();
    }

    public static final Object resolve41(EditorSceneGetters self, DiContainer resolver) {
        return ((CaptionScene) self.target).dataChannel;
    }

    public static final Object resolve42(EditorSceneGetters self, DiContainer resolver) {
        // Returns the cutout scene's params field as it stands at resolve time.
        return ((CutoutRootScene) self.target).params;
    }

    public static final Object resolve43(EditorSceneGetters self, DiContainer resolver) {
        return ((LyricStickerFragment) self.target).anchorId;
    }

    public static final Object resolve44(EditorSceneGetters self, DiContainer resolver) {
        return ((LyricEditorFragment) self.target).anchorId;
    }

    public static final Object resolve45(EditorSceneGetters self, DiContainer resolver) {
        return ((CommentImageEditRootScene) self.target).requireActivity();
    }

    public static final Object resolve46(EditorSceneGetters self, DiContainer resolver) {
        return ((CommentImageEditRootScene) self.target).requireSceneContext();
    }

    public static final Object resolve47(EditorSceneGetters self, DiContainer resolver) {
        // Unwraps the AI label holder each time kind 47 is resolved.
        return ((CommentImageEditRootScene) self.target).aiLabelApi.getValue();
    }

    public static final Object resolve48(EditorSceneGetters self, DiContainer resolver) {
        return ((Photo2StickerEditRootScene) self.target).requireActivity();
    }

    public static final Object resolve49(EditorSceneGetters self, DiContainer resolver) {
        return ((Photo2StickerEditRootScene) self.target).requireSceneContext();
    }

    @Override
    public final Object resolve(DiContainer resolver) {
        // A linear chain of equality tests. Because every kind appears once, the order of the
        // tests does not change the result. For example, kind 27 fails 27 tests and then calls
        // resolve27. A new getter needs both a static method and a branch here, or its kind falls
        // through to the base class.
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
        if (kind == 13) {
            return resolve13(this, resolver);
        }
        if (kind == 14) {
            return resolve14(this, resolver);
        }
        if (kind == 15) {
            return resolve15(this, resolver);
        }
        if (kind == 16) {
            return resolve16(this, resolver);
        }
        if (kind == 17) {
            return resolve17(this, resolver);
        }
        if (kind == 18) {
            return resolve18(this, resolver);
        }
        if (kind == 19) {
            return resolve19(this, resolver);
        }
        if (kind == 20) {
            return resolve20(this, resolver);
        }
        if (kind == 21) {
            return resolve21(this, resolver);
        }
        if (kind == 22) {
            return resolve22(this, resolver);
        }
        if (kind == 23) {
            return resolve23(this, resolver);
        }
        if (kind == 24) {
            return resolve24(this, resolver);
        }
        if (kind == 25) {
            return resolve25(this, resolver);
        }
        if (kind == 26) {
            return resolve26(this, resolver);
        }
        if (kind == 27) {
            return resolve27(this, resolver);
        }
        if (kind == 28) {
            return resolve28(this, resolver);
        }
        if (kind == 29) {
            return resolve29(this, resolver);
        }
        if (kind == 30) {
            return resolve30(this, resolver);
        }
        if (kind == 31) {
            return resolve31(this, resolver);
        }
        if (kind == 32) {
            return resolve32(this, resolver);
        }
        if (kind == 33) {
            return resolve33(this, resolver);
        }
        if (kind == 34) {
            return resolve34(this, resolver);
        }
        if (kind == 35) {
            return resolve35(this, resolver);
        }
        if (kind == 36) {
            return resolve36(this, resolver);
        }
        if (kind == 37) {
            return resolve37(this, resolver);
        }
        if (kind == 38) {
            return resolve38(this, resolver);
        }
        if (kind == 39) {
            return resolve39(this, resolver);
        }
        if (kind == 40) {
            return resolve40(this, resolver);
        }
        if (kind == 41) {
            return resolve41(this, resolver);
        }
        if (kind == 42) {
            return resolve42(this, resolver);
        }
        if (kind == 43) {
            return resolve43(this, resolver);
        }
        if (kind == 44) {
            return resolve44(this, resolver);
        }
        if (kind == 45) {
            return resolve45(this, resolver);
        }
        if (kind == 46) {
            return resolve46(this, resolver);
        }
        if (kind == 47) {
            return resolve47(this, resolver);
        }
        if (kind == 48) {
            return resolve48(this, resolver);
        }
        if (kind == 49) {
            return resolve49(this, resolver);
        }
        // Reached for any unmatched kind, such as 50 or -1, and forwards the same container to
        // BaseTask8's resolve.
        return super.resolve(resolver);
    }
}
