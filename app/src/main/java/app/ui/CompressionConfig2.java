/*
 * Holds two constants: the long encoding ids 2 to 5, and the gzip name.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;

public final class CompressionConfig2 {


    public static final List<Long> encodingIds = Arrays.asList((long)2, (long)3, (long)4, (long)5);

    public static final CharSequence gzipEncoding = "gzip";

}
