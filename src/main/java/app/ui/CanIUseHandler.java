/*
 * Answers whether a named bridge method can be used in the current bridge context, and replies
 * through the completion block. An empty name is rejected. Otherwise the name is looked up in the
 * DEFAULT method map. On a hit, the params and results lists come from the plugin's own model
 * classes, or in a reflective path from the BridgeMethodInfo on its base class. A name that is not
 * found still succeeds, with isAvailable false and empty lists.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class CanIUseHandler extends CanIUseBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2)
            throws IllegalAccessException, InstantiationException {
        // z is true only for an empty method name. A null name throws at length(), since nothing
        // checks for null first.
        boolean z;
        CanIUseParamModel canIUseParamModel = (CanIUseParamModel) xBaseParamModel;
        String method = canIUseParamModel.getMethod();
        if (method.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // Empty names fail with code -3 and no result model, and nothing further runs.
            BridgeCallbacks.reportFailure(completionBlock, -3, "empty method in params", null, 4);
            return;
        }
        // The provider is called only when both the SDK context and the service exist. Its call
        // returns nothing, and the lookup below does not use it.
        BridgeSdkContext sdkContext = this.IBridgeSdkContext;
        if (sdkContext != null) {
            NameSpaceProvider provider = (NameSpaceProvider) sdkContext.getService(NameSpaceProvider.class);
            if (provider != null) {
                provider.getNameSpace();
            }
        }
        // The lookup always uses the DEFAULT namespace. A null map or an absent key moves on to
        // the later branches.
        Map<String, Class<? extends AdSparkPlugin<?, ?>>> methodMap = BridgeRegistry2.findMethodMap(bridgeContext2, "DEFAULT");
        if (methodMap != null && methodMap.containsKey(method)) {
            XBaseModel createXModel = ModelFactory.createModel(CanIUseResultModel.class, null);
            CanIUseResultModel canIUseResultModel = (CanIUseResultModel) createXModel;
            // containsKey was already checked for this name, so this stores true.
            canIUseResultModel.setAvailable(Boolean.valueOf(methodMap.containsKey(method)));
            Class<? extends AdSparkPlugin<?, ?>> cls = methodMap.get(method);
            // If the map holds the key with a null class, the reply carries only isAvailable, with
            // params and results never set.
            if (cls != null) {
                // Each newInstance builds a fresh plugin, so the class needs an accessible no-arg
                // constructor. Failures propagate to the caller as InstantiationException or
                // IllegalAccessException.
                Class<? extends XBaseParamModel> provideParamModel = cls.newInstance().provideParamModel();
                // A plugin without a param model reports an empty params list rather than null.
                if (provideParamModel == null) {
                    canIUseResultModel.setParams(EmptyList.INSTANCE);
                } else {
                    canIUseResultModel.setParams(provideParamModel.newInstance().provideParamList());
                }
                Class<? extends XBaseResultModel> provideResultModel = cls.newInstance().provideResultModel();
                if (provideResultModel == null) {
                    canIUseResultModel.setResults(EmptyList.INSTANCE);
                } else {
                    canIUseResultModel.setResults(provideResultModel.newInstance().provideResultList());
                }
            }
            completionBlock.onSuccess((XBaseResultModel) createXModel, "");
            return;
        }
        // Repeats the DEFAULT lookup. This branch reads the annotation instead of instantiating
        // model classes.
        Map<String, Class<? extends AdSparkPlugin<?, ?>>> methodMap2 = BridgeRegistry2.findMethodMap(bridgeContext2, "DEFAULT");
        if (methodMap2 != null && methodMap2.containsKey(method)) {
            Class<? extends AdSparkPlugin<?, ?>> cls2 = methodMap2.get(method);
            if (cls2 != null) {
                // Read params and results from the @BridgeMethodInfo field of the method's base class.
                ValueTriple triple = null;
                try {
                    // For example, a handler whose superclass is CanIUseBase yields params
                    // [method] and results [isAvailable, params, results] from the annotated name
                    // field.
                    Class<?> superclass = cls2.newInstance().getClass().getSuperclass();
                    Field[] fields = superclass != null ? superclass.getDeclaredFields() : null;
                    if (fields != null) {
                        for (Field field : fields) {
                            // Only the first annotated field counts, because the break ends the
                            // scan.
                            if (field.isAnnotationPresent(BridgeMethodInfo.class)) {
                                field.setAccessible(true);
                                List<String> asList = null;
                                List<String> resultList = null;
                                if (field.isAnnotationPresent(BridgeMethodInfo.class)) {
                                    BridgeMethodInfo bridgeMethodInfo = field.getAnnotation(BridgeMethodInfo.class);
                                    asList = (bridgeMethodInfo == null || bridgeMethodInfo.params() == null) ? null : Arrays.asList(bridgeMethodInfo.params());
                                    try {
                                        if (!(bridgeMethodInfo == null || bridgeMethodInfo.results() == null)) {
                                            resultList = Arrays.asList(bridgeMethodInfo.results());
                                        }
                                    } catch (Exception unused) {
                                    }
                                }
                                triple = new ValueTriple(Boolean.TRUE, asList, resultList);
                                break;
                            }
                        }
                    }
                } catch (Exception unused2) {
                    // Any reflective failure still reports the method as available, with both
                    // lists left null.
                    triple = new ValueTriple(Boolean.TRUE, null, null);
                }
                // triple stays null when the superclass has no annotated field, and control drops
                // through to the unavailable reply.
                if (triple != null) {
                    XBaseModel createXModel2 = ModelFactory.createModel(CanIUseResultModel.class, null);
                    CanIUseResultModel canIUseResultModel2 = (CanIUseResultModel) createXModel2;
                    canIUseResultModel2.setAvailable((Boolean) triple.getFirst());
                    List list = (List) triple.getSecond();
                    // Null lists are replaced with EmptyList.INSTANCE, so the required params and
                    // results fields are never null.
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    canIUseResultModel2.setParams(list);
                    List list2 = (List) triple.getThird();
                    if (list2 == null) {
                        list2 = EmptyList.INSTANCE;
                    }
                    canIUseResultModel2.setResults(list2);
                    completionBlock.onSuccess((XBaseResultModel) createXModel2, "");
                    return;
                }
            }
        }
        // An unknown method is not an error: onSuccess receives isAvailable false with empty
        // params and results.
        XBaseModel createXModel3 = ModelFactory.createModel(CanIUseResultModel.class, null);
        CanIUseResultModel canIUseResultModel3 = (CanIUseResultModel) createXModel3;
        canIUseResultModel3.setAvailable(Boolean.FALSE);
        canIUseResultModel3.setParams(EmptyList.INSTANCE);
        canIUseResultModel3.setResults(EmptyList.INSTANCE);
        completionBlock.onSuccess((XBaseResultModel) createXModel3, "");
    }
}
