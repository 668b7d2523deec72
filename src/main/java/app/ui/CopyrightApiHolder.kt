/*
 * Builds the InfringementPrecheckApi client lazily, once per holder instance.
 */
package app.ui

class CopyrightApiHolder {
    val api: InfringementPrecheckApi by lazy { InfringementPrecheckApi::class.java.buildRetrofit() }
}
