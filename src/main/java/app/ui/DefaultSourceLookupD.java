/*
 * Zero-argument supplier that returns the default source stored on the form params' vScope host.
 * It returns null when there is no host or nothing is stored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSourceLookupD extends Lambda<DataSource2> implements Function0<DataSource2> {
    public final OpenFormParams holder;

    public DefaultSourceLookupD(OpenFormParams holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final DataSource2 invoke() {
        // vScope is read on each invoke, so a host set after construction is still seen.
        AbilityHost abilityHost = holder.vScope;
        SourceHolder sourceHolder = null;
        if (abilityHost != null) {
            // The lookup uses the key source_default_key and the type PcsServiceBioSource.
            sourceHolder = AbilityStateStore.find(abilityHost, "source_default_key", PcsServiceBioSource.class, null);
        }
        if (sourceHolder == null) {
            return null;
        }
        return sourceHolder.getSource();
    }
}
