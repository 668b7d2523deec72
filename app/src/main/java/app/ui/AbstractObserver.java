/*
 * Abstract base for observers of Boolean values; it declares no members of its own.
 */
package app.ui;

import androidx.lifecycle.Observer;

public abstract class AbstractObserver implements Observer<Boolean> {
}
