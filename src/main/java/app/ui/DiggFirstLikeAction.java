/*
 * Handles a like on the digg panel, ignoring its argument. For the current post, it may subscribe
 * to first-like toast data, and it notifies any ad panel handler. The subscription attaches a
 * FirstLikeToastObserver, which later shows the toast.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.plugin.IPluginService;
import com.ss.android.ugc.aweme.services.IMainSAFLifecycleKt;
import com.ss.android.ugc.feed.platform.panel.digg.DiggPanelComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiggFirstLikeAction extends LambdaBase implements Function1 {

    public final DiggPanelComponent component;

    public DiggFirstLikeAction(DiggPanelComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public final Object invoke(Object param) {
        DiggPanelComponent self = this.component;
        IViewPagerComponentAbility panelAbility = self.getViewPagerAbility();
        // Subscription needs a current post, a host activity and a post not excluded by
        // AwemeFilter2; failing any one skips it.
        Aweme curAweme = panelAbility != null ? panelAbility.getCurrentAweme() : null;
        if (curAweme != null) {
            HostActivity hostActivity = self.getPanelContext().getActivity();
            if (hostActivity != null) {
                if (!AwemeFilter2.isExcluded(curAweme)) {
                    // Subscribes only while the stored didLike flag reads false, defaulting to
                    // false when unset.
                    if (!DiggPanelComponent.kevaRepo.getBoolean("didLike", false)) {
                        LifecycleOwner owner;
                        // With the toggle on, a lifecycle owner found through the fragment is
                        // preferred and the SAF owner is the fallback; with it off, the SAF owner
                        // is used directly.
                        if (FeatureToggle4.isEnabled()) {
                            owner = FragmentUtils.findLifecycleOwner(self);
                            if (owner == null) {
                                owner = IMainSAFLifecycleKt.requireSAFExpLifecycleOwner(self.getLifecycleHost(), true, hostActivity);
                            }
                        } else {
                            owner = IMainSAFLifecycleKt.requireSAFExpLifecycleOwner(self.getLifecycleHost(), true, hostActivity);
                        }
                        IPluginService service = ServiceManager.get().getService(IPluginService.class);
                        PluginDataKey key = PluginDataKey.FIRST_LIKE_TOAST_DATA;
                        // Fails fast with an exception if no lifecycle owner was obtained.
                        Objects.requireNonNull(owner);
                        service.observe(key, owner, new FirstLikeToastObserver(self));
                    }
                }
            }
        }
        // Runs whether or not the subscription happened; the view pager ability is fetched again
        // rather than reused.
        IViewPagerComponentAbility panelAfterDelay = self.getViewPagerAbility();
        if (panelAfterDelay != null) {
            AdInfo adInfo = panelAfterDelay.getAdInfo();
            if (adInfo != null && adInfo.getPanelHandler() != null) {
                IAdFeedPanelHandler panelLast = adInfo.getPanelHandler();
                if (panelLast != null) {
                    panelLast.onDigg();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
