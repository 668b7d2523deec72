/*
 * Runs a dynamic security rule for a reflected method and writes the outcome into references the
 * caller owns. The method name is first looked up in the service center's API-name map, falling
 * back to the raw name. The handler's result, that result's router result and its intercept flag
 * then go into the shared references. Finally, if the router result's match for the declaring
 * class's simple name has code ACTION_UNKNOWN, the stored result is marked inactive. It returns
 * Unit, so every output goes through the references.
 */
package app.ui;

import com.bytedance.hybrid.spark.security.api.SparkSecurityServiceCenter;
import com.bytedance.hybrid.spark.security.api.protocols.DynamicRuleHandler;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the dynamic security rule for a method and stores the result, the router result and the intercept flag.
public final class DynamicRuleAction extends Lambda implements Function0 {
    public final BooleanRef mIntercept;
    public final Method mMethod;
    public final ValueBox<DynamicSparkSecurityResult> mDynamicResult;
    public final DynamicRuleHandler mHandler;
    public final ValueBox<SecurityEvent> mEvent;
    public final ValueBox<WebRouterResult> mRouterResult;
    public DynamicRuleAction(Method method,
                       ValueBox<DynamicSparkSecurityResult> resultRef,
                       DynamicRuleHandler handler,
                       ValueBox<SecurityEvent> eventRef,
                       ValueBox<WebRouterResult> routerResultRef,
                       BooleanRef booleanRef) {
        super(0);
        mMethod = method;
        mDynamicResult = resultRef;
        mHandler = handler;
        mEvent = eventRef;
        mRouterResult = routerResultRef;
        mIntercept = booleanRef;
    }

    @Override
    public final Object invoke() {
        String name2 = SparkSecurityServiceCenter.dynamicApiNameMapper.get(mMethod.getName());
        if (name2 == null) {
            name2 = mMethod.getName();
        }
        DynamicSparkSecurityResult r = mHandler.handle(name2, mEvent.element);
        mDynamicResult.element = r;
        mRouterResult.element = r != null ? r.result : null;
        BooleanRef booleanRef = mIntercept;
        DynamicSparkSecurityResult result = mDynamicResult.element;
        // A null handler result counts as no intercept.
        boolean z = result != null ? result.intercept : false;
        booleanRef.element = z;

        Class clazz = mMethod.getDeclaringClass();
        if ((clazz instanceof Class) && clazz != null) {
            String simpleName = clazz.getSimpleName();
            WebRouterResult it = mRouterResult.element;
            ActionResult matchAction = it != null ? it.matchAction(simpleName) : null;
            // A null router result or no match yields null, which never equals ACTION_UNKNOWN, so
            // the result stays active.
            if ((matchAction != null ? matchAction.code : null) == ActionType.ACTION_UNKNOWN) {
                DynamicSparkSecurityResult result2 = mDynamicResult.element;
                if (result2 != null) {
                    result2.active = false;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
