/*
 * Abstraction over one source of load-retreat configuration data.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigData;

public interface LoadRetreatConfigSource {

  EcomLoadRetreatConfigData data();
}
