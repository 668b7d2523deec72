/*
 * Handles banner tail actions, of which only the arrow-jump type is supported; any other type is
 * logged as an error. For an arrow jump, it first reads a schema from the banner's customized-info
 * JSON, parsed as an integer-keyed map of strings and looked up at the index from DefaultIndexKey.
 * It falls back to the action's own schema when parsing fails or gives no entry. A non-empty
 * schema is opened with a context found through host, panel context and fragment, which may be
 * null; an empty one is only logged.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;

import java.lang.reflect.Type;
import java.util.Map;

public final class ArrowJumpActionHandler extends DefaultBannerViewProvider {
    public ArrowJumpActionHandler(BannerViewModel host) {
        super(host);
    }

    @Override
    public final void onAction(BannerCommonTailAction.BannerActionType actionType, BannerActionInfo action) {
        switch (actionType) {
            case BANNER_ACTION_TYPE_ARROW_JUMP: {
                String customizedInfo = null;
                BannerCommonStruct commonStruct = this.feedContext.commonStruct;
                if (commonStruct != null) {
                    customizedInfo = commonStruct.getCustomizedInfo();
                }
                String schema = null;
                boolean isSuccess = false;
                try {
                    Gson gson = JsonMapUtils.getGson();
                    GsonTypeConfig config = ConfigLocator.getConfig();
                    Type runtimeType;
                    // Both branches describe the same Map<Integer, String> type; the config flag
                    // only picks whether it is built through the reflection factory or through the
                    // Gson type token.
                    if (config != null && config.kotlinTypeOfEnable) {
                        ReflectedType intType = ReflectionFactoryHolder.typeOf(int.class);
                        runtimeType = TypeUtils.toType(ReflectionFactoryHolder.parameterizedTypeOf(Map.class,
                                TypeProjectionFactory.invariant(intType),
                                TypeProjectionFactory.invariant(ReflectionFactoryHolder.typeOf(String.class))));
                    } else {
                        runtimeType = new IntegerStringMapTypeToken().getType();
                    }

                    Object next = GsonProtectorUtils.fromJson(gson, customizedInfo, runtimeType);
                    // Anything other than a map, including a null parse result, leaves isSuccess
                    // false, so the fallback below runs.
                    Map map = next instanceof Map ? (Map) next : null;
                    if (map != null) {
                        int intValue = ((Number) DefaultIndexKey.lazyIndex.getValue()).intValue();
                        // A missing key yields null, which leaves isSuccess false and triggers the
                        // fallback.
                        schema = (String) map.get(intValue);
                        if (schema != null) {
                            isSuccess = true;
                        }
                    }
                } catch (s e) {
                    // malformed customized info falls back to the action's schema
                }
                if (!isSuccess) {
                    BannerCommonAction ad = action.commonAction;
                    // Without a usable fallback the case ends with no navigation and no log.
                    if (ad == null) {
                        break;
                    }
                    schema = ad.getSchema();
                    if (schema == null) {
                        break;
                    }
                }

                if (schema.length() <= 0) {
                    this.logger.log("schema is empty");
                } else {
                    CellContextState host = this.feedContext.host;

                    Context context = null;
                    PanelContext panelContext = null;
                    if (host != null) {
                        panelContext = host.getPanelContext();
                    }
                    Fragment fragment = null;
                    if (panelContext != null) {
                        fragment = panelContext.fragment;
                    }
                    if (fragment != null) {
                        context = fragment.getContext();
                    }

                    // openSchema receives the context even when it is null; the inherited provider
                    // method decides what happens then.
                    this.openSchema(context, schema);
                }
                break;
            }
            default: {
                StringBuilder builder = StringBuilderUtils.newBuilder()
                        .append("default action is not supported ")
                        .append(actionType);
                String string = StringBuilderUtils.build(builder);
                this.logger.logError(string);
            }
            break;
        }
    }
}
