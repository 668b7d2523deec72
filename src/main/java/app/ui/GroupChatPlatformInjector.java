/*
 * Attaches group-chat open-platform content into a container, but only when the pluggable
 * group-chat factory service can be resolved. invoke first detaches the view held in viewRef from
 * its current parent. It then asks the platform wrapper to attach into the container by id, and
 * returns Unit. When the service lookup yields null, nothing is touched and null is returned.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.openplatform.IGroupChatOpenPlatformServiceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupChatPlatformInjector extends LambdaBase implements Function0 {
    public final EnterInfo2 enterInfo;

    public final Fragment fragment;

    public final FanGroupOpenPlatformWrapper platformWrapper;

    public final int requestCode;

    public final FrameLayout container;

    /**
     * Shared holder of the previously attached view. Its element may be null, in which case there
     * is nothing to detach.
     */
    public final ObjectRef viewRef;

    public final String tag;

    public GroupChatPlatformInjector(ObjectRef viewRef, FanGroupOpenPlatformWrapper platformWrapper, Fragment fragment, FrameLayout container, String tag, int requestCode, EnterInfo2 enterInfo) {
        super(0);
        this.viewRef = viewRef;
        this.platformWrapper = platformWrapper;
        this.fragment = fragment;
        this.container = container;
        this.tag = tag;
        this.requestCode = requestCode;
        this.enterInfo = enterInfo;
    }

    @Override
    public Object invoke() {
        Object miniAppService = PluggableExtentionKt.pluggableSpiForReal(IGroupChatOpenPlatformServiceFactory.class);
        // Reused for two purposes: first it holds the old view's parent, then Unit. It stays null
        // when the service is missing.
        Object result = null;
        if (miniAppService != null) {
            View lastRv = (View) this.viewRef.element;
            if (lastRv != null) {
                result = lastRv.getParent();
            }
            // detach the previous view from its parent before attaching again
            if (result instanceof ViewGroup) {
                ViewGroup rvContainer = (ViewGroup) result;
                ViewUtils2.removeFromParent((View) this.viewRef.element, rvContainer);
            }
            // The wrapper receives the container's view id rather than the container itself,
            // together with requestCode, fragment, enterInfo and tag.
            this.platformWrapper.attachToContainer(this.container.getId(), this.requestCode, this.fragment, this.enterInfo, this.tag);
            result = Unit.INSTANCE;
        }
        return result;
    }
}
