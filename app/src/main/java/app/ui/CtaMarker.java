/*
 * Member-less interface that CtaButton and the CtaKind singletons share as one type.
 */
package app.ui;

public interface CtaMarker {

}
