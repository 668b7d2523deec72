package app.ui;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

/**
 * Contract for acting on an activity result Intent delivered to a FragmentActivity.
 */
public interface ActivityResultHandler {
    boolean isEnabled();

    void handle(FragmentActivity hostActivity, DiContainer diContainer, Intent intent);
}
