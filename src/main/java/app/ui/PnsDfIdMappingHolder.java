/*
 * Holds one static PnsRuntimeDfIdMapping created at class load from a PnsWebDfIdConfigModel given
 * only nulls and 31.
 */
package app.ui;

import com.ss.android.ugc.tiktok.security.settings.PnsRuntimeDfIdMapping;
import com.ss.android.ugc.tiktok.security.settings.PnsWebDfIdConfigModel;

public final class PnsDfIdMappingHolder {
    public static final PnsRuntimeDfIdMapping mapping = new PnsRuntimeDfIdMapping(new PnsWebDfIdConfigModel(null, null, null, null, null, 31, null));
}
