/*
 * A contract that computes a result list from a query string and an input list, using raw List
 * types.
 */
package app.ui;

import java.util.List;

public interface QueryProvider {
    List query(String str, List list);
}
