/*
 * Pairs a possibly null activity with its possibly null saved bundle.
 */
package app.ui

data class ActivityEvent(val activity: android.app.Activity?, val bundle: android.os.Bundle?)
