/*
 * Holds one shared Keva repository named "ai_rewrite_keva", opened once when the class is first
 * initialised.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AiRewriteKeva {
    public static final Keva aiRewriteRepo;

    static {
        aiRewriteRepo = Keva.getRepo("ai_rewrite_keva");
    }
}
