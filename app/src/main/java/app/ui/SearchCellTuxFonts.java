/*
 * An immutable bundle of four font ints for a search cell. The caller supplies header, name and
 * detail, while the date font is fixed at 61 in every instance. Equality, hashing and the text
 * form cover all four fields.
 */
package app.ui;

public final class SearchCellTuxFonts
{
    public final int headerFont;
    public final int nameFont;
    public final int detailFont;
    public final int dateFont;

    public SearchCellTuxFonts(int headerFont, int nameFont, int detailFont)
    {
        this.headerFont = headerFont;
        this.nameFont = nameFont;
        this.detailFont = detailFont;
        // The date font is not a constructor argument. Since it is the same in every instance, it
        // never makes two instances unequal.
        this.dateFont = 61;
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof SearchCellTuxFonts))
        {
            return false;
        }
        SearchCellTuxFonts fonts = (SearchCellTuxFonts) obj;

        // Fields are compared in declaration order, and the first difference returns false.
        if (this.headerFont != fonts.headerFont) return false;
        if (this.nameFont != fonts.nameFont) return false;
        if (this.detailFont != fonts.detailFont) return false;
        if (this.dateFont != fonts.dateFont) return false;

        return true;
    }

    public final int hashCode()
    {
        // For primaryFonts (61, 42, 61, 61) the steps are 61, 61*31+42=1933, 1933*31+61=59984 and
        // 59984*31+61=1859565.
        int result = this.headerFont;
        result = (result * 31) + this.nameFont;
        result = (result * 31) + this.detailFont;
        result = (result * 31) + this.dateFont;
        return result;
    }

    public final String toString()
    {
        // The output lists all four fields, date included, in declaration order.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("SearchCellTuxFonts(headerFont=");
        sb.append(this.headerFont);
        sb.append(", nameFont=");
        sb.append(this.nameFont);
        sb.append(", detailFont=");
        sb.append(this.detailFont);
        sb.append(", dateFont=");
        sb.append(this.dateFont);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
