/*
 * Lists the types SupportedTypePredicate accepts: Parcelable, Serializable, String and the eight
 * non-void primitive classes.
 */
package app.ui;

import android.os.Parcelable;

import java.io.Serializable;

public final class SupportedTypes {
    public static final Class<? extends Object>[] supportedTypes = new Class[]{
        Parcelable.class, 
        Serializable.class, 
        Byte.TYPE, 
        Character.TYPE, 
        Boolean.TYPE, 
        Integer.TYPE, 
        Short.TYPE, 
        Long.TYPE, 
        Float.TYPE, 
        Double.TYPE, 
        String.class
    };
}
