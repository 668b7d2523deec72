/*
 * Holds one configuration value tagged with its type. It is built either from a string or from a
 * collection of strings, and toString renders it as {type=NAME, value=...}. The type is fixed by
 * the constructor used, so only STRING and COLLECTION values can be built here.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;

public final class ConfigValue3 {
    public Collection<String> collectionValue;
    public final ValueType4 type;
    public String stringValue;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("type=");
        stringBuilder.append(this.type.name());
        stringBuilder.append(", value=");
        // BOOLEAN, DOUBLE and LONG have no backing field, so they print fixed zero-like literals.
        switch (this.type) {
            case BOOLEAN:
                stringBuilder.append("false");
                break;
            case DOUBLE:
                stringBuilder.append("0.0");
                break;
            case LONG:
                stringBuilder.append("0");
                break;
            case STRING:
                // A null string prints as an empty value, giving {type=STRING, value=}.
                String str = this.stringValue;
                if (str != null) {
                    stringBuilder.append(str);
                    break;
                }
                stringBuilder.append("");
                break;
            case COLLECTION:
                // Elements are joined with ", ", so a and b print as [a, b]. Both a null and an
                // empty collection print [].
                if (this.collectionValue != null) {
                    stringBuilder.append('[');
                    Collection<String> collection = this.collectionValue;
                    StringBuilder elementStringBuilder = new StringBuilder();
                    Iterator<String> iter = collection.iterator();
                    if (iter.hasNext()) {
                        while (true) {
                            // A null element is appended by StringBuilder as the text null.
                            elementStringBuilder.append((String) iter.next());
                            if (!iter.hasNext()) {
                                break;
                            }
                            elementStringBuilder.append(", ");
                        }
                    }
                    stringBuilder.append(elementStringBuilder.toString());
                    stringBuilder.append(']');
                } else {
                    stringBuilder.append("[]");
                }
                break;
            default:
                stringBuilder.append("");
                break;
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Sets the COLLECTION type and stores the given collection reference without copying it.
     */
    public ConfigValue3(Collection<String> collectionValue2) {
        this.collectionValue = collectionValue2;
        this.type = ValueType4.COLLECTION;
    }

    /**
     * Sets the STRING type, for example new ConfigValue3("x") prints {type=STRING, value=x}.
     */
    public ConfigValue3(String value) {
        this.stringValue = value;
        this.type = ValueType4.STRING;
    }
}
