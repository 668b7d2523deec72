/*
 * Supplies the Bundle that FragmentFlowRouter sets as a routed fragment's arguments.
 */
package app.ui;

import android.os.Bundle;

public interface FlowHost {
    Bundle getData();
}
