/*
 * Gson type token capturing List<Long> at runtime through subclassing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LongListToken4 extends TypeToken<List<Long>> {}
