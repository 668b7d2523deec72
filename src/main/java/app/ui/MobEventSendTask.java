/*
 * Runnable that sends one event through ToolUtils.onEventV3. It builds the parameter map only when
 * run, not at construction, inside a trace section that swallows ignorable throwables.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MobEventSendTask implements Runnable {
                    public final String eventName;
                    /**
                     * Called once on each run, so the map reflects state at send time, not at
                     * construction.
                     */
                    public final Function0<Map<String, String>> paramsProvider;

                    public MobEventSendTask(String str, Function0<? extends Map<String, String>> function0) {
                        this.eventName = str;
                        // The double cast only narrows the wildcard type; the stored function is
                        // unchanged.
                        this.paramsProvider = (Function0<Map<String, String>>) (Function0) function0;
                    }

                    @Override // java.lang.Runnable
                    public final void run() {
                        String str = "FeedSurveyMobHelper@b8c6.sendMobOnEventV3Wrapper$1";
                        TraceLogger.begin(str);
                        try {
                            // A throw from paramsProvider is filtered the same way as one from
                            // onEventV3; running the task twice builds the map twice.
                            ToolUtils.onEventV3(this.eventName, this.paramsProvider.invoke());
                        } catch (Throwable th) {
                            if (!ExceptionFilter.isIgnorable(th)) {
                                throw th;
                            }
                        }
                        TraceLogger.end(str);
                    }
                }
