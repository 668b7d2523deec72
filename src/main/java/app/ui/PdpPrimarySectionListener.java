/*
 * Interface that combines PdpCardListenerBase and SpecClickListener without adding members of its
 * own.
 */
package app.ui;

public interface PdpPrimarySectionListener extends
        PdpCardListenerBase,
        SpecClickListener {
}
