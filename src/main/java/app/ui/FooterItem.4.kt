/*
 * Bundles a PowerList with a FooterListenerImpl as one immutable value.
 */
package app.ui

data class FooterItem(val list: PowerList, val listener: FooterListenerImpl)
