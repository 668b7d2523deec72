/*
 * Mutable configuration for one privacy option item, identified by a fixed key. Its other fields
 * are filled in after construction, as PrivacyItemDsl.createItem does through its block. Of the
 * three callbacks its interface asks for, only the bind action is stored; the enabled check and
 * the text provider always return null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.Unit;

public final class PrivacyItemConfig extends BaseOptionItem implements PrivacyItemMarker {
    public TextProviderReason label;
    public String subtitle5;
    public boolean enabled;
    public final String itemKey;
    public String hint;
    public LambdaBase defaultProvider;
    public LambdaBase fallbackProvider;
    /**
     * Stored with wildcard bounds so broader callbacks can be assigned; getBindAction casts it to
     * the exact parameter types the interface declares.
     */
    public ThreeArgCallback<? super PrivacyRestrictionItemView, ? super View, ? super Integer, Unit> bindAction;

    public PrivacyItemConfig(String key) {
        // The key is the only value fixed at construction; every other field starts as null or
        // false until configured.
        this.itemKey = key;
    }

    @Override
    public final ThreeArgCallback<PrivacyRestrictionItemView, View, Integer, Boolean> getEnabledCheck() {
        return null;
    }

    @Override
    public final ThreeArgCallback<PrivacyRestrictionItemView, View, Integer, Unit> getBindAction() {
        return (ThreeArgCallback<PrivacyRestrictionItemView, View, Integer, Unit>) bindAction;
    }

    @Override
    public final ThreeArgCallback<PrivacyRestrictionItemView, Context, String, String> getTextProvider() {
        return null;
    }

    @Override
    public final String getItemKey() {
        return itemKey;
    }
}
