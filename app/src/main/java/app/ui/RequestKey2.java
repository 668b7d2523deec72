/*
 * Has no methods; instances are used as keys for per-request entries in SessionParamStore.
 */
package app.ui;

public interface RequestKey2 {
}
