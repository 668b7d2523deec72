/*
 * Observer3 fixed to PayloadKeys, adding no members.
 */
package app.ui;

public interface PayloadKeysObserver extends Observer3<PayloadKeys> {
}
