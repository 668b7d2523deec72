/*
 * Starts local leak watching at most once per process. The AtomicBoolean lets only the first call
 * proceed. That call then backs off if LeakDetectorState reports it has already started, reading
 * that flag under a lock on LeakDetectorState.INSTANCE. Otherwise it turns on verbose mode, wraps
 * the listener in a LeakListenerAdapter and adds it, and configures the detector. Unless
 * onlyLynxLeak is set, it then registers ActivityMonitor2 with LeakWatcherCallbacks, so destroyed
 * activities and fragments are watched.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

/*本地泄漏检测入口*/
public final class LocalLeakWatcher
{
          public static int retainCount;
          public static int leakCount;
          public static boolean leakFound;
          public static final AtomicBoolean started = new AtomicBoolean(false);
            /**
     * 开始本地泄漏检测
           *
     * @param application {@link android.app.Application}
     * @param rootActivity 根 Activity
     * @param onlyLynxLeak true 时只检测 Lynx 泄漏，不注册 Activity/Fragment 监听
     * @param listener 监听器
           */
                 public static void start( Application application,  Activity rootActivity, boolean onlyLynxLeak, LeakListener listener)
                 {
                             // compareAndSet lets exactly one caller through, even when several
                             // threads call at once.
                             if (started.compareAndSet(false, true))
                             {
                                            // The logged flag is the literal true, not a value
                                            // computed from the arguments.
                                            String log = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LocalLeakWatcher start needWatchFragment:").append(true));
                                                     System.out.println(log);
                                                                 boolean alreadyStarted;
                                                                 synchronized (LeakDetectorState.INSTANCE)
                                                                 {
                                                                                alreadyStarted = LeakDetectorState.started.get();
                                                                 }
                                                                 // started stays true after this early return, so any
                                                                 // later call also fails at the compareAndSet.
                                                                 if (alreadyStarted)
                                                                 {
                                                                                System.out.println("LocalLeakWatcher start failed as already started");
                                                                                        return;
                                                        }

                                                           LeakDetectorState.verbose = true;
                                                     LeakListenerAdapter leakListenerAdapter = new LeakListenerAdapter(listener);
                                                                 // The adapter is added before configure, so it is in
                                                                 // place by the time the detector is set up.
                                                                 LeakDetectorState.listeners.add(leakListenerAdapter);
                                                                 LeakDetectorState.configure(0, 60000L, 1, true, 3);

                                                     // With onlyLynxLeak set, the listener is still added
                                                     // and the detector configured, but no activity or
                                                     // fragment callbacks are registered.
                                                     if ( onlyLynxLeak)
                                                             {
                                                                            System.out.println("LocalLeakWatcher only Lynx Leak!!");
                                                                            return;
                                                              }

                                                              // Destroyed activities and fragments reach
                                                              // LeakWatcherCallbacks without any allow-list
                                                              // filtering.
                                                              ActivityMonitor2.register( application,  true,  rootActivity,
                                                  7,  null,
                                        new LeakWatcherCallbacks());
                             }
                             else
                             {
                                            // Reached on every call after the first, whatever
                                            // arguments it passes.
                                            System.out.println("LocalLeakWatcher failed as already started");
                              }
              }


}
