/*
 * Caches the "tt_im_inner_push_queue_clear_event_config" int once, passing 10; the key string, not
 * the class name, decides what is read.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ImAlveVexQueueClearEventConfigExp {
   public static final int value = SettingsManager.LIZLLL().LJ("tt_im_inner_push_queue_clear_event_config", 10);
}
