/*
 * Immutable AuditPayload carrying a string key, a numeric id and an int kind, stored as given with
 * no checks.
 */
package app.ui;

public final class AuditEntry implements AuditPayload {
        public final String key;
        public final long id;
        public final int kind;

        public AuditEntry(final String key, final long id, final int kind) {
            this.key = key;
            this.id = id;
            this.kind = kind;
        }
    }
