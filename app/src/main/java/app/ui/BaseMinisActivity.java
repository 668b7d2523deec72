/*
 * Activity base that only forwards onCreate to its parent and carries a constant page identifier
 * string.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.ies.foundation.activity.BaseActivity;

public class BaseMinisActivity extends BaseActivity {
  public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiclM2ExJjUgZy06MmHELIOSspJzshMWsbKCM/LTEYOy49OzUtOyo9PAAiPT0qCSY4IDk6PDw=";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
