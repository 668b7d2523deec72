/*
 * Supplies mixed mall data as a FlowSource for a given request body.
 */
package app.ui;

import com.google.gson.n;

public interface MallDataSource {
    FlowSource requestMixData(n requestBody);
}
