/*
 * Output model of the subscribe card call. It reports the channel's subscription state as a
 * Boolean and a per-category list of CategorySubscriptionState entries. Both are optional, and
 * each has a getter and setter under the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@BridgeResultModelAnnotation
public interface SubscribeCardResult extends XBaseResultModel {
    /**
     * nestedClassType makes each list element a CategorySubscriptionState model.
     */
    @BridgeProperty(isGetter = true, keyPath = "categorySubscriptionStates", nestedClassType = CategorySubscriptionState.class, required = false)
    List<CategorySubscriptionState> getCategorySubscriptionStates();

    @BridgeProperty(isGetter = true, keyPath = "channelSubscriptionState", required = false)
    Boolean getChannelSubscriptionState();

    /**
     * The wildcard parameter lets a list typed with any implementing class be passed to the
     * setter.
     */
    @BridgeProperty(isGetter = false, keyPath = "categorySubscriptionStates", nestedClassType = CategorySubscriptionState.class, required = false)
    void setCategorySubscriptionStates(List<? extends CategorySubscriptionState> list);

    @BridgeProperty(isGetter = false, keyPath = "channelSubscriptionState", required = false)
    void setChannelSubscriptionState(Boolean bool);
}
