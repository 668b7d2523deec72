/*
 * Runnable that hides one TextView inside a named trace section, swallowing throwables that
 * ExceptionFilter marks as ignorable and rethrowing the rest.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class HideSpotlightTextTaskB implements Runnable {
                    /**
                     * Held from construction until run; the task keeps the view reachable until
                     * then.
                     */
                    public final TextView textView;

                    public HideSpotlightTextTaskB(TextView textView) {
                        this.textView = textView;
                    }

                    @Override // java.lang.Runnable
                    public final void run() {
                        String traceName = "SubSpotlightItemViewHolder@41c0.onBindViewHolder$markWhite$1$1";
                        // Begin and end use the same name string so the trace section pairs up.
                        TraceLogger.begin(traceName);
                        try {
                            // With View.GONE the view also gives up its layout space.
                            ViewUtils.setVisibility(this.textView, View.GONE);
                        } catch (Throwable throwable) {
                            // Only filtered throwables are swallowed; any other one leaves run at
                            // once.
                            if (!ExceptionFilter.isIgnorable(throwable)) {
                                throw throwable;
                            }
                        }
                        // Reached after success or an ignorable throwable; a rethrow skips it.
                        TraceLogger.end(traceName);
                    }
                }
