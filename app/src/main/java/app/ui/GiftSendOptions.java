package app.ui;

import androidx.fragment.app.FragmentManager;

/**
 * Mutable options carried with the send state through the response chain.
 */
public final class GiftSendOptions {
    /**
     * Defaults are one send, no delay, tag "0" and multiplier 1. The reference fields start null.
     */
    public int sendCount = 1;
    public long delay = 0;
    public String tag = "0";
    public long multiplier = 1;
    public int mode = 0;
    public GiftApiErrorData panel = null;
    public FragmentManager fragmentManager = null;
    public String source = null;
}
