/*
 * Exposes a call on the stored task and input as a suspending invoke.
 */
package app.ui

internal class EncryptDataAndUnBlindLambda(private val psiTask: PsiTask, private val psiBloomInput: PsiBloomInput) {
    suspend operator fun invoke() = psiTask.encryptDataAndUnBlind(psiBloomInput)
}
