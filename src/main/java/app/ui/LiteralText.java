/*
 * TextContent backed by one fixed string, which is returned as is and is never plural.
 */
package app.ui;

/**
 * Text that holds a literal string.
 */
public final class LiteralText implements TextContent {
    public final String literal;

    @Override
    public boolean isPlural() {
        return false;
    }

    @Override
    public int length() {
        // Delegates to the string, so a null literal throws NullPointerException here, while
        // getText just returns null.
        return this.literal.length();
    }

    @Override
    public String getText() {
        return this.literal;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.builderToString(sb.append("TextImpl{literal='").append(this.literal).append('\'').append('}'));
    }

    public LiteralText(String literal) {
        super();
        this.literal = literal;
    }
}
