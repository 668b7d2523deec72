/*
 * Holds two public mutable static boolean flags that act as shared global state; both start false.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

public final class ShareChannelFlags {
    public static boolean sharePrimary;
    public static boolean shareSecondary;

    static {
        String[] primary = {"instagram", "instagram_story", "whatsapp_status"};
        CollectionsKt.listOf(primary);
        String[] secondary = {"snapchat", "email", "sms"};
        CollectionsKt.listOf(secondary);
    }
}
