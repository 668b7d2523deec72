/*
 * Runnable that calls PreloadServiceImpl.runPhotoPreload with the stored fragment, tag and flag
 * inside a trace section, dropping throwables that ExceptionFilter marks as ignorable.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.preload.services.PreloadServiceImpl;

public final class PhotoPreloadTask implements Runnable {
                    public final PreloadServiceImpl preloadService;
                    public final Fragment fragment;
                    /**
                     * Set from constructor argument z and passed as runPhotoPreload's third
                     * argument.
                     */
                    public final boolean enabled;
                    public final String tag;

                    /**
                     * Constructor order is service, fragment, flag, tag; runPhotoPreload takes
                     * fragment, tag, flag.
                     */
                    public PhotoPreloadTask(PreloadServiceImpl preloadService, Fragment fragment, boolean z, String str) {
                        this.preloadService = preloadService;
                        this.fragment = fragment;
                        this.enabled = z;
                        this.tag = str;
                    }

                    @Override // java.lang.Runnable
                    public final void run() {
                        String str = "PreloadServiceImpl@2dec.createPhotoPreloadClient$3";
                        TraceLogger.begin(str);
                        try {
                            // The argument order differs from the fields', so keep tag second and
                            // enabled third when editing.
                            PreloadServiceImpl.runPhotoPreload(this.fragment, this.tag, this.enabled);
                        } catch (Throwable th) {
                            if (!ExceptionFilter.isIgnorable(th)) {
                                // Non-ignorable throwables propagate and skip TraceLogger.end.
                                throw th;
                            }
                        }
                        TraceLogger.end(str);
                    }
                }
