package app.ui;

import com.zenlafen.tasm.LynxViewClient;

// Lynx view client; the known variants ignore the callback.
public class LynxClientAdapter extends LynxViewClient {
    public final int variant;
    public LynxClientAdapter(int idx) {
        variant = idx;
    }

    @Override
    public final void LJIILJJIL() {
        // Variants 0 and 1 skip the super call. Other variants delegate to it.
        if (variant == 0) return;
        if (variant == 1) return;
        super.LJIILJJIL();
    }
}
