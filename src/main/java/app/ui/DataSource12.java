/*
 * Parser contract turning render params and a map into a ParseResult2, plus two hooks that return
 * nothing.
 */
package app.ui;

import java.util.Map;

public interface DataSource12 {
    ParseResult2 parse(RenderParams renderParams, Map map);

    void getDataType();

    void release();
}
