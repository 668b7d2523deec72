/*
 * Enum listing three mutability modes: IMMUTABLE, MUTABLE and PROTO1.
 */
package app.ui;

public enum ProtoMutabilityMode {
    IMMUTABLE,
    MUTABLE,
    PROTO1
}
