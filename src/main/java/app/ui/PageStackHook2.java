/*
 * Hook that, after a fragment call, passes that call's boolean argument as a hidden state to the
 * listener found for the fragment; preInvoke just returns a false/null result.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class PageStackHook2 implements ApiHook2 {
    @Override
    public final HandlerResult preInvoke(int apiId, String hookName, String apiName, Object thisArg, Object[] args, String caller, ExtraInfo9 extraInfo) {
        return new HandlerResult(false, null);
    }

    @Override
    public final void postInvoke(int apiId, String hookName, String apiName, Object thisArg, Object[] args, Object result, ExtraInfo9 extraInfo, boolean inWorkerThread) {
        // With start tracking disabled, the span is marked disabled and no listener is updated.
        if (!PerformanceSwitches.isStartEnabled()) {
            TraceSpan span = extraInfo.span;
            if (span != null) {
                PerfUtils.markDisabled(span);
            }
            return;
        }
        // Id 10501 passes the negated argument to setHidden, and 10502 passes it as is; other ids
        // do nothing. A null argument counts as false, so 10501 with null sets hidden to true.
        if (apiId != 10501) {
            if (apiId == 10502) {
                try {
                    // A receiver that is not a Fragment, an empty args array or a non-Boolean
                    // argument throws here, and the catch below swallows it.
                    VisibilityListener2 visibleListener = FragmentLookup.findListener((Fragment) thisArg);
                    if (visibleListener != null) {
                        Boolean argValue = (Boolean) args[0];
                        visibleListener.setHidden(argValue != null ? argValue.booleanValue() : false);
                    }
                } catch (Exception ignored) {
                    // failures in the hook must not affect the hooked call
                }
            }
        } else {
            try {
                VisibilityListener2 visibleListener = FragmentLookup.findListener((Fragment) thisArg);
                if (visibleListener != null) {
                    Boolean argValue = (Boolean) args[0];
                    visibleListener.setHidden(!(argValue != null ? argValue.booleanValue() : false));
                }
            } catch (Exception ignored) {
                // failures in the hook must not affect the hooked call
            }
        }
    }

    @Override
    public final String name() {
        return "PageStack";
    }
}
