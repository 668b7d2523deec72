/*
 * Wraps one form field configuration as the country variant of the form item; equality and hashing
 * go wholly through that configuration, so they ignore whatever FormFieldConfig.equals ignores.
 */
package app.ui

class CountryFormField(config: FormFieldConfig) : FormItem2(config) {

    val config: FormFieldConfig = config

    public override fun getData(): FormFieldConfig {
        return this.config
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryFormField) return false
        if (this.config != other.config) return false
        return true
    }

    public override fun hashCode(): Int {
        return this.config.hashCode()
    }

    public override fun toString(): String {
        return "Country(config=" + this.config + ")"
    }
}
