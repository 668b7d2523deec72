/*
 * Popup scene that inflates layout ep7 under theme y5 and wires its views once the activity
 * exists. SceneClickListener instances with codes 92, 93 and 94 go to kws, z7e and ygx. Four text
 * views get font codes, either from DensityUtils.tier or from DensityTierUtils. The yne view gets
 * learn-more text when editModel is set, and SceneRunnable code 74 is posted to the l_s image
 * view.
 */
package app.ui;

import callbacks.SceneClickListener;
import callbacks.SceneRunnable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.scene.Scene;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardHintScene extends Scene implements PopupSceneMarker {
    public Function0<Unit> onConfirmAction;
    public Function0<Unit> onCancelAction;
    public SmartImageView imageView;
    public VideoPublishEditModel editModel;

    public ForwardHintScene() {
        // The theme is set in the constructor so that it is already applied when onCreateView
        // inflates the layout.
        setTheme(R.style.y5);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ViewUtils.inflate(layoutInflater, R.layout.ep7, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Context sceneContext = requireSceneContext();
        ViewUtils.setOnClick(new SceneClickListener(this, 92), (View) requireViewById(R.id.kws));
        TuxTextView z7e = (TuxTextView) requireViewById(R.id.z7e);
        AccessibilitySettingsReader.INSTANCE.getClass();
        int tier = DensityUtils.tier;
        // Tier 2 gives font 32, tier 3 gives 42, and any other tier gives 102. ygx below uses the
        // same mapping, while znl and yne take the density-aware codes from DensityTierUtils.
        z7e.setTuxFont(tier != 2 ? tier != 3 ? 102 : 42 : 32);
        ViewUtils.setClickListener(z7e, new SceneClickListener(this, 93));
        TuxTextView ygx = (TuxTextView) requireViewById(R.id.ygx);
        AccessibilitySettingsReader.INSTANCE.getClass();
        int tier2 = DensityUtils.tier;
        ygx.setTuxFont(tier2 != 2 ? tier2 != 3 ? 102 : 42 : 32);
        ViewUtils.setClickListener(ygx, new SceneClickListener(this, 94));
        ((TuxTextView) requireViewById(R.id.znl)).setTuxFont(DensityTierUtils.getTierCodeB(sceneContext));
        TuxTextView tuxTextView = (TuxTextView) requireViewById(R.id.yne);
        tuxTextView.setTuxFont(DensityTierUtils.getTierCodeA(sceneContext));
        // editModel has to be assigned before this callback runs; when it is null, yne keeps only
        // its font and gets no learn-more text or click span.
        VideoPublishEditModel videoPublishEditModel = editModel;
        if (videoPublishEditModel != null) {
            LearnMoreTextBinder.setLearnMoreText(tuxTextView, this, videoPublishEditModel, true);
        }
        this.imageView = (SmartImageView) requireViewById(R.id.l_s);
        SmartImageView smartImageView = this.imageView;
        if (smartImageView != null) {
            HandlerHook.viewPost(smartImageView, new SceneRunnable(this, 74));
        }
    }
}
