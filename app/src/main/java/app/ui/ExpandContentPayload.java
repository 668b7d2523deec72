/*
 * Serializable value holding one expanded flag with value semantics: two payloads are equal
 * exactly when their flags match, and copy returns a new payload carrying the given flag.
 */
package app.ui;

import java.io.Serializable;

public final class ExpandContentPayload implements Serializable {
    public final boolean expanded;

    public ExpandContentPayload(boolean expanded) {
        this.expanded = expanded;
    }

    public final ExpandContentPayload copy(boolean expand) {
        return new ExpandContentPayload(expand);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandContentPayload)) {
            return false;
        }
        ExpandContentPayload payload = (ExpandContentPayload) obj;
        return this.expanded == payload.expanded;
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the flag, so payloads that are equal always hash the same, as
        // equals requires.
        return ViewUtils5.hashBoolean(this.expanded);
    }

    @Override
    public String toString() {
        // Produces text such as ExpandContentPayload(expanded=true).
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ExpandContentPayload(expanded=").append(this.expanded).append(')'));
    }
}
