/*
 * Abstract InputStream base that adds no members of its own.
 */
package app.ui;

import java.io.InputStream;

public abstract class AbstractResourceStream extends InputStream {
}
