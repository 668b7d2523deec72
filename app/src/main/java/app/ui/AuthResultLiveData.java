/*
 * A BooleanLiveData typed to Intent values that adds nothing of its own.
 */
package app.ui;

import android.content.Intent;

public final class AuthResultLiveData extends BooleanLiveData<Intent> {
}
